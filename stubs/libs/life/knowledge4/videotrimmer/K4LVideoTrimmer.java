// Stand-in for K4L video trimmer: plays the video, slides a window of at most the maximum duration, and copies that part to an MP4 in the cache folder.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

/**
 * Only a start position is picked here, on a plain seek bar, and the kept part is the maximum
 * duration or up to the video's end; the K4L library lets the user drag both ends on a range bar
 * over a thumbnail timeline.
 */
public class K4LVideoTrimmer extends FrameLayout {
    private final VideoView videoView;
    private final SeekBar startBar;
    private OnTrimVideoListener listener;
    private Uri source;
    private int maxDurationMs;
    private int durationMs;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        videoView = new VideoView(context);
        column.addView(videoView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        startBar = new SeekBar(context);
        column.addView(startBar);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancelAction();
            }
        });
        Button save = new Button(context);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        column.addView(buttons);
        addView(column);

        videoView.setOnPreparedListener(player -> {
            durationMs = player.getDuration();
            startBar.setMax(Math.max(0, durationMs - maxDurationMs));
        });
        videoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
        startBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                videoView.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setMaxDuration(int maxDurationSeconds) {
        maxDurationMs = maxDurationSeconds * 1000;
    }

    public void setVideoURI(Uri videoUri) {
        source = videoUri;
        videoView.setVideoURI(videoUri);
    }

    public void setOnTrimVideoListener(OnTrimVideoListener onTrimVideoListener) {
        listener = onTrimVideoListener;
    }

    private void save() {
        int startMs = startBar.getProgress();
        int endMs = Math.min(startMs + maxDurationMs, durationMs);
        videoView.pause();
        if (listener == null) {
            return;
        }
        if (startMs == 0 && endMs >= durationMs) {
            listener.getResult(source);
            return;
        }
        Context context = getContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // The output goes to the app cache folder; the K4L library writes to the path given by
            // setDestinationPath.
            File out = new File(context.getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
            Uri result;
            try {
                trim(context, source, out, startMs * 1000L, endMs * 1000L);
                result = Uri.fromFile(out);
            } catch (IOException | RuntimeException e) {
                result = null;
            }
            Uri trimmed = result;
            main.post(() -> listener.getResult(trimmed));
        }).start();
    }

    /**
     * Samples are copied with Android's MediaExtractor and MediaMuxer, where the K4L library trims
     * with mp4parser.
     */
    private static void trim(Context context, Uri source, File out, long startUs, long endUs) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, source);
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        retriever.release();
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(context, source, null);
        MediaMuxer muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            if (rotation != null) {
                muxer.setOrientationHint(Integer.parseInt(rotation));
            }
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long firstUs = extractor.getSampleTime();
            muxer.start();
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= endUs) {
                info.offset = 0;
                info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - firstUs);
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
        } finally {
            muxer.release();
            extractor.release();
        }
    }
}
