/*
 * Drives BlackListActivity through its own views under Robolectric: two numbers are added, one is
 * removed from its row, and a blank entry is refused. Each check reads both the adapter count and
 * a fresh DBHelper, which shows that the screen and the stored table agree.
 */
package com.prisazo.phonenumber.locator.locationfinder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.prisazo.phonenumber.locator.R;
import com.prisazo.phonenumber.locator.locationfinder.classes.BlockContactDetail;
import com.prisazo.phonenumber.locator.locationfinder.other.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

    @Test
    public void numbersAreAddedListedAndRemoved() throws Exception {
        BlackListActivity screen = Launch.start(new Intent(Launch.app(), BlackListActivity.class));
        EditText number = screen.findViewById(R.id.blockNumber);
        RecyclerView list = screen.findViewById(R.id.blockList);
        // The spaces around the number check that addNumber trims before it stores.
        number.setText(" +14155550123 ");
        screen.findViewById(R.id.addBlock).performClick();
        number.setText("+447911123456");
        screen.findViewById(R.id.addBlock).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        // Index 0 is the first number added, so the stored list comes back in insertion order.
        BlockContactDetail first = new DBHelper(screen).getBlockList().get(0);
        assertEquals("+14155550123", first.getNumber());
        // No contact matches the number, so contactExists leaves the name empty.
        assertEquals("", first.getName());
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()), first.getCurrentDate());

        // A RecyclerView creates no holders until it is measured and laid out. The 2000-pixel
        // height leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 500, 2000);
        // Clicking the first row's remove control deletes the first number. The second number is
        // left both in the table and in the adapter.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove).performClick();
        List<BlockContactDetail> left = new DBHelper(screen).getBlockList();
        assertEquals(1, left.size());
        assertEquals("+447911123456", left.get(0).getNumber());
        assertEquals(1, list.getAdapter().getItemCount());

        // Input of only spaces trims to empty, so the toast appears and the table keeps its one
        // row.
        number.setText("  ");
        screen.findViewById(R.id.addBlock).performClick();
        assertEquals("Enter Number!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DBHelper(screen).getBlockList().size());
    }
}
