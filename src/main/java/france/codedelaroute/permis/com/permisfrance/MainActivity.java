package france.codedelaroute.permis.com.permisfrance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen opened by the splash: the series list, a random exam and the statistics.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.series).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Serie.class));
            }
        });
        findViewById(R.id.examen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Test_activty reads its extras, and without a "position" it draws a random exam.
                Intent intent = new Intent(MainActivity.this, Test_activty.class);
                intent.putExtras(new Bundle());
                startActivity(intent);
            }
        });
        findViewById(R.id.statistiques).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, static_activity.class));
            }
        });
    }
}
