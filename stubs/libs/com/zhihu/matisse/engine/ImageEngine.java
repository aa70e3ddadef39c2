// Stand-in for Matisse's ImageEngine: the image loader Matisse's own gallery screen would use (the system picker here needs none).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
