// Stand-in for MPAndroidChart, a chart renderer that no registry here serves: it draws plain bars.
package com.github.mikephil.charting.components;

public class Description {
    public void setText(String text) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}
