/*
 * Shows the stored block list in a RecyclerView and removes entries from it. The adapter holds a
 * snapshot read from DBHelper. Every write, whether made here or by the owning activity, must be
 * followed by refreshData, which rereads the snapshot and redraws every row.
 */
package com.prisazo.phonenumber.locator.locationfinder.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.phonenumber.locator.R;
import com.prisazo.phonenumber.locator.locationfinder.classes.BlockContactDetail;
import com.prisazo.phonenumber.locator.locationfinder.other.DBHelper;

import java.util.List;

/**
 * Rows of the block list (number, name and date); a row's remove control deletes its number.
 */
public class BlockListAdapter extends RecyclerView.Adapter<BlockListAdapter.ViewHolder> {

    private DBHelper dbHelper;
    /**
     * A snapshot of the table. The database does not update it.
     */
    private List<BlockContactDetail> blockList;

    public BlockListAdapter(DBHelper dbHelper) {
        this.dbHelper = dbHelper;
        blockList = dbHelper.getBlockList();
    }

    /** Reads the stored list again. */
    public void refreshData() {
        blockList = dbHelper.getBlockList();
        // notifyDataSetChanged redraws every row, because the new list is not compared with the
        // old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_block, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BlockContactDetail detail = blockList.get(position);
        // Number, name and date go on three lines of one TextView. An unmatched number shows an
        // empty middle line.
        holder.blockDetail.setText(detail.getNumber() + "\n" + detail.getName() + "\n" + detail.getCurrentDate());
        // Each bind sets a new listener, so a recycled holder never deletes the number of the row
        // it showed before.
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by number, then rereads so the row disappears. In the test, removing
                // position 0 leaves only the second number.
                dbHelper.delete(detail.getNumber());
                refreshData();
            }
        });
    }

    @Override
    public int getItemCount() {
        return blockList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView blockDetail, remove;

        ViewHolder(View itemView) {
            super(itemView);
            blockDetail = itemView.findViewById(R.id.blockDetail);
            remove = itemView.findViewById(R.id.remove);
        }
    }
}
