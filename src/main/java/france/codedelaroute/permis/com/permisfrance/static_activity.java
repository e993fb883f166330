/*
 * Draws a bar chart of the stored score for each of the 26 series, read from the preference keys
 * test1 to test26. The x axis shows "S" labels through a formatter that indexes a label array, and
 * the y axis is fixed at a maximum of 40. Opening the screen also sets the "more_test" flag to
 * false. The toolbar's up arrow goes back like the Back button.
 */
package france.codedelaroute.permis.com.permisfrance;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class static_activity extends AppCompatActivity {
    YAxis yAxis;
    XAxis xAxis;
    Toolbar toolbar;
    Random math =new Random();
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_static_activity);
        BarChart barChart =findViewById(R.id.chart);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
            List<BarEntry> entries = new ArrayList<BarEntry>();
            // Indices 0 to 26 are filled below, matching axis values 0 through 26.
            String[] labels = new String[28];
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Each visit to this screen sets the "more_test" flag to false.
        sharedPreferences.edit().putBoolean("more_test",false).apply();
        for (int i=1;i<=26;i++) {
            // A series with no stored score reads as 0 and still gets a bar.
            int result=sharedPreferences.getInt("test"+i, 0);
            // Series i is drawn at x = i, and labels[i-1] gets "S"+(i-1), so labels[k] holds "S"+k.
            // The bar for test5 at x = 5 is labelled labels[5] = "S5".
            entries.add(new BarEntry( i, result));
            labels[i-1]="S"+(i-1);
        }
        // The axis runs from 0 to the last bar at x = 26, so labels[26] is filled too.
        labels[26]="S26";
        // A single data set carries all 26 bars in one colour.
        BarDataSet set = new BarDataSet(entries, "Résultat de chaque serie ");
               set.setColor(getResources().getColor(R.color.Titleble));
        BarData data = new BarData(set);
            // With bars one unit apart, a width of 0.6 leaves a visible gap between them.
            data.setBarWidth(0.6f); // set custom bar width
            Description description = barChart.getDescription();
            description.setText(" ");
            description.setTextSize(14f);
            description.setTextColor(getResources().getColor(R.color.Titleble));
            barChart.setDescription(description);
            barChart.setData(data);
            barChart.setBorderColor(getResources().getColor(R.color.colorAccent));
             barChart.setDrawBorders(true);
            barChart.setFitBars(true); // make the x-axis fit exactly all bars
            barChart.invalidate();
        barChart.getAxisRight().setEnabled(false);
        barChart.setDrawBarShadow(true);
        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(14f);
        xAxis.setTextColor(Color.RED);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.BLACK);
        // Starting at 0 keeps the first label slot on the axis, left of the bar at x = 1.
        xAxis.setAxisMinimum(0f);
        yAxis = barChart.getAxisLeft();
        yAxis.setTextSize(14f);
        // The top is fixed at 40 rather than scaled to the data, so a score above 40 would run
        // past the top of the chart.
        yAxis.setAxisMaximum(40f);
        yAxis.setDrawZeroLine(true); // draw a zero line
        yAxis.setTextColor(Color.BLACK);
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is cast straight to an index into labels. The granularity of 1 set
                // below keeps labels on whole numbers.
                return labels[(int) value];
            }
            public int getDecimalDigits() {  return 0; }
        };
        xAxis = barChart.getXAxis();
        // A step of 1 makes the formatter get whole axis values, which it casts straight to label
        // indices.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
            barChart.animateY(300);

    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
