package com.calnonex.bluetooth.pairing.app.auto.connect.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryAdapter;
import app.history.HistoryItem;
import app.history.LoadHistoryTask;

import com.calnonex.bluetooth.pairing.app.auto.connect.R;

import e.h_2;

import java.util.List;

import util.AppSettings;

/**
 * Screen that lists stored history items, loaded off the main thread by LoadHistoryTask.
 */
public class HistoryActivity extends h_2 {
  public TextView emptyView;
  public List<HistoryItem> historyItems;
  public RecyclerView historyList;
  public HistoryAdapter historyAdapter;

  public AppSettings historyManager;

  @Override
  public void onBackPressed() {
    // Each back press counts toward the stored count only when counting is enabled.
    if (historyManager.isCountEnabled()) {
      AppSettings settings = historyManager;
      settings.setCount(settings.getCount() + 1);
    }

    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_history);

    historyList = findViewById(R.id.rv_history);
    emptyView = findViewById(R.id.noHis);

    // 1 = vertical orientation
    historyList.setLayoutManager(new LinearLayoutManager(1, false));

    // Settings must be set before any back press, since onBackPressed reads it without a null
    // check.
    historyManager = AppSettings.getInstance(this);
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
