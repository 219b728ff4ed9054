/*
 * Shows the names from the services string array as a tappable list and, on a tap, opens
 * WebActivity with that row's index in the "position" extra.
 */
package com.evverix.drivinglicencesev;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class DrivingServiceActivity extends AppCompatActivity {
    public ListView list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is looked up only after setContentView, since before that the view does not
        // exist.
        setContentView(R.layout.activity_driving_service);list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.services)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is zero-based, so the first row sends 0.
            startActivity(new Intent(DrivingServiceActivity.this, WebActivity.class).putExtra("position", position));
        }});}
}
