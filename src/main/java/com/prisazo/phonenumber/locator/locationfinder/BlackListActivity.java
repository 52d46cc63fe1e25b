/*
 * Lets the user type a number, add it to the stored block list, and see that list through
 * BlockListAdapter. onCreate builds one DBHelper and passes that same instance to the adapter.
 * Additions from addNumber and removals made inside the adapter therefore write to one store.
 * After each write the adapter rereads the list, so the screen matches the table.
 */
package com.prisazo.phonenumber.locator.locationfinder;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.prisazo.phonenumber.locator.R;
import com.prisazo.phonenumber.locator.locationfinder.adapters.BlockListAdapter;
import com.prisazo.phonenumber.locator.locationfinder.classes.BlockContactDetail;
import com.prisazo.phonenumber.locator.locationfinder.other.DBHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The block list: numbers added here are hung up on by CallBlockerBroadcast.
 */
public class BlackListActivity extends AppCompatActivity {

    private EditText blockNumber;
    private DBHelper dbHelper;
    private BlockListAdapter blockListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_list_activity);
        blockNumber = findViewById(R.id.blockNumber);
        dbHelper = new DBHelper(getApplicationContext());
        // The adapter reads the table once here. Later changes reach the screen only through
        // refreshData.
        blockListAdapter = new BlockListAdapter(dbHelper);
        RecyclerView recyclerView = findViewById(R.id.blockList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(blockListAdapter);
        // The add button is the only route into addNumber. Typing alone stores nothing.
        findViewById(R.id.addBlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNumber();
            }
        });
    }

    private void addNumber() {
        // Trimming first makes an entry of only spaces count as empty. It is refused with a toast
        // and nothing is stored, which the test checks with "  ".
        String number = blockNumber.getText().toString().trim();
        if (number.equals("")) {
            Toast.makeText(this, "Enter Number!", Toast.LENGTH_SHORT).show();
            return;
        }
        BlockContactDetail blockContactDetail = new BlockContactDetail();
        blockContactDetail.setNumber(number);
        // contactExists gives "" when no contact has the number, so the stored name is empty
        // rather than null.
        blockContactDetail.setName(Utils.contactExists(getApplicationContext(), number));
        // The date is day-month-year text with English digits, whatever the device locale. The
        // test formats the expected value with the same pattern.
        blockContactDetail.setCurrentDate(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()));
        dbHelper.addToBlockList(blockContactDetail);
        // Clearing the field after the write makes the next add start from an empty entry.
        blockNumber.setText("");
        // Without this reread the new row would be stored but not shown.
        blockListAdapter.refreshData();
    }
}
