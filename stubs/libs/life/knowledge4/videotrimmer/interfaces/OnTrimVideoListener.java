// Stand-in for K4L video trimmer's OnTrimVideoListener: gets the trimmed video, or the user's cancel.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void getResult(Uri uri);

    void cancelAction();
}
