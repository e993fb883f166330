// Stand-in for MPAndroidChart, a chart renderer that no registry here serves: it draws plain bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
