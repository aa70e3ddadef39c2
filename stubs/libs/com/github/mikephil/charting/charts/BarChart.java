// Stand-in for MPAndroidChart's BarChart: draws its bars, x labels, y labels, grid and limit lines (or the no-data text the app sets; none by default); a tap highlights a bar and tells the listener; no zoom, legend or description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BarChart extends Chart {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private String noDataText;
    private BarData data;
    private Highlight highlighted;
    private OnChartValueSelectedListener listener;
    private float xMin, xMax, yMin, yMax, left, top, right, bottom;

    public BarChart(Context context) {
        this(context, null, 0);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(12 * density);
        paint.setTextSize(10 * density);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * This does nothing here; in MPAndroidChart, enabling it fills the plot area behind the bars
     * with the grid background colour.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /**
     * Only PAINT_INFO gives a paint here and any other constant gives null, whereas MPAndroidChart
     * also returns its description paint and, for bar charts, the grid background paint.
     */
    public Paint getPaint(int which) {
        return which == PAINT_INFO ? infoPaint : null;
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlight(new Highlight(x, dataSetIndex));
    }

    private void highlight(Highlight h) {
        BarEntry entry = h == null ? null : entryAt(h);
        highlighted = entry == null ? null : h;
        if (listener != null) {
            if (entry == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }

    private BarEntry entryAt(Highlight h) {
        if (data == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSets().size()) {
            return null;
        }
        for (BarEntry e : data.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || right <= left) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = xMin + (event.getX() - left) / (right - left) * (xMax - xMin);
            Highlight tapped = null;
            for (int i = 0; i < data.getDataSets().size() && tapped == null; i++) {
                for (BarEntry e : data.getDataSets().get(i).getEntries()) {
                    if (Math.abs(e.getX() - x) <= data.getBarWidth() / 2) {
                        tapped = new Highlight(e.getX(), i);
                        break;
                    }
                }
            }
            highlight(tapped == null || tapped.equalTo(highlighted) ? null : tapped);
        }
        return true;
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean empty = true;
        if (data != null) {
            xMin = Float.MAX_VALUE;
            xMax = -Float.MAX_VALUE;
            yMin = 0;
            yMax = 0;
            for (BarDataSet set : data.getDataSets()) {
                for (BarEntry e : set.getEntries()) {
                    empty = false;
                    xMin = Math.min(xMin, e.getX() - data.getBarWidth() / 2);
                    xMax = Math.max(xMax, e.getX() + data.getBarWidth() / 2);
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (empty) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            }
            return;
        }
        // Both y axes share one scale here: the right axis's limit lines and the left axis's
        // minimum shape a single range. In MPAndroidChart each axis gets its own range from the
        // data sets that depend on it.
        for (LimitLine line : axisRight.getLimitLines()) {
            yMax = Math.max(yMax, line.getLimit());
        }
        if (axisLeft.hasAxisMinimum()) {
            yMin = axisLeft.getAxisMinimum();
        }
        yMax = yMax > yMin ? yMax + (yMax - yMin) * 0.1f : yMin + 1;
        float gap = 4 * density;
        float textHeight = paint.getTextSize();
        boolean xOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        left = getPaddingLeft() + (axisLeft.isEnabled() ? paint.measureText(axisLeft.getFormattedLabel(yMax)) + gap : 0);
        right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? paint.measureText(axisRight.getFormattedLabel(yMax)) + gap : 0);
        top = getPaddingTop() + (xAxis.isEnabled() && xOnTop ? textHeight + 2 * gap : textHeight / 2);
        bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() && !xOnTop ? textHeight + 2 * gap : textHeight / 2);

        drawYAxis(canvas, axisLeft, left - gap, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, right + gap, Paint.Align.LEFT);

        for (int i = 0; i < data.getDataSets().size(); i++) {
            BarDataSet set = data.getDataSets().get(i);
            for (BarEntry e : set.getEntries()) {
                float l = px(e.getX() - data.getBarWidth() / 2), r = px(e.getX() + data.getBarWidth() / 2);
                float t = py(Math.max(e.getY(), 0)), b = py(Math.max(Math.min(e.getY(), 0), yMin));
                paint.setStyle(Paint.Style.FILL);
                paint.setShader(new LinearGradient(l, b, l, t, set.getGradientStartColor(), set.getGradientEndColor(), Shader.TileMode.MIRROR));
                canvas.drawRect(l, t, r, b, paint);
                paint.setShader(null);
                if (highlighted != null && highlighted.getDataSetIndex() == i && highlighted.getX() == e.getX()) {
                    paint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(l, t, r, b, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(Color.BLACK);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Bar values are formatted here by the left axis's label formatter;
                    // MPAndroidChart formats them with the data set's value formatter.
                    canvas.drawText(axisLeft.getFormattedLabel(e.getY()), (l + r) / 2, t - gap, paint);
                }
                if (xAxis.isEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextAlign(Paint.Align.CENTER);
                    float y = xOnTop ? top - gap : bottom + gap + textHeight;
                    canvas.drawText(xAxis.getFormattedLabel(e.getX()), px(e.getX()), y, paint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            float y = xOnTop ? top : bottom;
            canvas.drawLine(left, y, right, y, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float labelX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        float step = Math.max((yMax - yMin) / 5, axis.getGranularity());
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(step)));
        step = (float) Math.ceil(step / magnitude) * magnitude;
        paint.setTextAlign(align);
        paint.setStyle(Paint.Style.STROKE);
        for (float v = (float) Math.ceil(yMin / step) * step; v <= yMax; v += step) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(left, y, right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(axis.getFormattedLabel(v), labelX, y + paint.getTextSize() / 3, paint);
            paint.setStyle(Paint.Style.STROKE);
        }
        if (axis.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, py(0), right, py(0), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            float x = align == Paint.Align.RIGHT ? left : right;
            canvas.drawLine(x, top, x, bottom, paint);
        }
        for (LimitLine line : axis.getLimitLines()) {
            Path path = new Path();
            path.moveTo(left, py(line.getLimit()));
            path.lineTo(right, py(line.getLimit()));
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(2 * density);
            paint.setPathEffect(line.getDashPathEffect());
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStrokeWidth(0);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(line.getLabel(), labelX, py(line.getLimit()) - paint.getTextSize() / 2, paint);
                paint.setStyle(Paint.Style.STROKE);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
