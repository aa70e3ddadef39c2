package com.ralvinia.educator.utilities.images.glide;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to Matisse's picker.
 */
public class Glide4Engine implements ImageEngine {
}
