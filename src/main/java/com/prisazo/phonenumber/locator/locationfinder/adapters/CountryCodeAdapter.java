/*
 * Lists countries in the picker dialog and reports a tapped one through
 * OnCountryItemClickListener. The dialog is passed along too, so the receiver can close it. The
 * dialog's owner builds the adapter with the full list and registers a listener. When the user
 * filters, the owner passes a new list to refreshData, and rows are always built from whichever
 * list is current.
 */
package com.prisazo.phonenumber.locator.locationfinder.adapters;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.phonenumber.locator.R;
import com.prisazo.phonenumber.locator.locationfinder.classes.CountryCodeDetail;

import java.util.List;

/**
 * Rows of the country dialog, "India  +91" each; a tap hands the country and the dialog on.
 */
public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> {

    /**
     * The receiver gets both the country and the dialog, so it can apply the pick and dismiss the
     * picker in one place.
     */
    public interface OnCountryItemClickListener {
        void onCountryItemClick(CountryCodeDetail countryCodeDetail, Dialog dialog);
    }

    private List<CountryCodeDetail> countryList;
    /**
     * Never shown or dismissed here. It is only handed to the listener.
     */
    private Dialog dialog;
    /**
     * Null until it is set. Taps before that do nothing.
     */
    private OnCountryItemClickListener listener;

    public CountryCodeAdapter(List<CountryCodeDetail> countryList, Dialog dialog) {
        this.countryList = countryList;
        this.dialog = dialog;
    }

    public void setOnCountryItemClickListener(OnCountryItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the given list in place of the current one; the old list is left as it is. */
    public void refreshData(List<CountryCodeDetail> countryList) {
        // The list is kept by reference, not copied, so later changes to it appear on the next
        // redraw.
        this.countryList = countryList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CountryCodeDetail detail = countryList.get(position);
        // Two spaces, then a plus. For example, CountryCodeDetail("India", "IN", 91, …) shows as
        // "India  +91".
        holder.countryName.setText(detail.getCountryName() + "  +" + detail.getCountryCode());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCountryItemClick(detail, dialog);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView countryName;

        ViewHolder(View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.countryName);
        }
    }
}
