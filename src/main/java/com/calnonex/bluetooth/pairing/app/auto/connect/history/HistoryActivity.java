package com.calnonex.bluetooth.pairing.app.auto.connect.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryAdapter;
import app.history.HistoryItem;
import app.history.LoadHistoryTask;
import app.utils.AppSettings;

import com.calnonex.bluetooth.pairing.app.auto.connect.R;

import java.util.List;

/**
 * Screen that lists stored history items, loaded off the main thread by LoadHistoryTask.
 */
public class HistoryActivity extends AppCompatActivity {
  public TextView emptyView;
  public List<HistoryItem> historyItems;
  public RecyclerView historyList;
  public HistoryAdapter historyAdapter;

  public AppSettings prefs;

  @Override
  public void onBackPressed() {
    // Each back press counts toward the stored count only when counting is enabled.
    if (prefs.isBackPressCount()) {
      prefs.setUserActionCounter(prefs.getUserActionCounter() + 1);
    }

    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_history);

    historyList = findViewById(R.id.rv_history);
    emptyView = findViewById(R.id.noHis);

    historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    // Settings must be set before any back press, since onBackPressed reads it without a null
    // check.
    prefs = AppSettings.getInstance(this);
    new LoadHistoryTask(this).execute();

    // The toolbar back button follows the same path, so it is counted too.
    findViewById(R.id.back_press).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
  }
}
