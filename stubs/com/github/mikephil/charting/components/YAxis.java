// Stand-in for MPAndroidChart, a chart renderer that no registry here serves: it draws plain bars.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public void setDrawZeroLine(boolean enabled) {
    }
}
