// Stand-in for MPAndroidChart, a chart renderer that no registry here serves: it draws plain bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Draws each entry as a filled bar in its data set's colour, scaled to the left axis maximum, and
 * under it the x axis formatter's label of each whole x from the axis minimum to the last bar.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint();
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Ignored in this stub, so getDescription keeps its own object; MPAndroidChart stores the
     * given description.
     */
    public void setDescription(Description description) {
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

    public void setBorderColor(int color) {
    }

    /**
     * Ignored in this stub, unlike MPAndroidChart, which draws a border around the chart when
     * enabled.
     */
    public void setDrawBorders(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    /**
     * Does nothing in this stub, so bars appear at once, whereas MPAndroidChart animates them
     * along the y axis over the given duration.
     */
    public void animateY(int durationMillis) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSet().getEntryCount() == 0) {
            return;
        }
        BarDataSet set = data.getDataSet();
        float left = getPaddingLeft(), bottom = getHeight() - getPaddingBottom();
        float lastX = set.getEntryForIndex(set.getEntryCount() - 1).getX();
        float slot = (getWidth() - left - getPaddingRight()) / (lastX + 1);
        float scale = (bottom - getPaddingTop()) / axisLeft.getAxisMaximum();
        float half = data.getBarWidth() * slot / 2;
        paint.setColor(set.getColor());
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float centre = left + entry.getX() * slot;
            canvas.drawRect(centre - half, bottom - entry.getY() * scale, centre + half, bottom, paint);
        }
        IAxisValueFormatter labels = xAxis.getValueFormatter();
        for (int x = (int) Math.ceil(xAxis.getAxisMinimum()); labels != null && x <= lastX; x++) {
            canvas.drawText(labels.getFormattedValue(x, xAxis), left + x * slot, bottom, paint);
        }
    }
}
