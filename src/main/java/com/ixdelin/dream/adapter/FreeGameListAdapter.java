/*
 * Shows free-game rows in a RecyclerView, reading from the caller's own list, which is stored
 * without copying. Each bind fills the serial, image, name, type, duration and validity texts,
 * loads the image with Glide from the session's base URL plus the item's path, and sends a row tap
 * to the click listener with that row's position. Binding the last row calls the bottom-reached
 * listener, so the caller can load more items into the same list. setOnBottomReachedListener must
 * therefore be called before the last row is shown.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.CallBack.RecycleViewItemClickListener;
import com.ixdelin.dream.Networks.Model.FreeGameListDataListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class FreeGameListAdapter extends RecyclerView.Adapter<FreeGameListAdapter.MyViewHolder> {
    /**
     * The caller's list itself, so items the caller appends appear once the adapter is notified.
     */
    private List<FreeGameListDataListModel> dataModel;
    private Context context;
    RecycleViewItemClickListener clickListener;
    private OnBottomReachedListener onBottomReachedListener;
    /**
     * Replaced with a new session manager on every bind; it is only used to read the base URL.
     */
    AppSessionManager appSessionManager;

    public FreeGameListAdapter(List<FreeGameListDataListModel> dataModel, Context context, RecycleViewItemClickListener clickListener) {
        this.dataModel = dataModel;
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are taken from it.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_free_game_option, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Fires each time the final row binds, even on re-binds after scrolling back. For example,
        // with 10 items it runs when position 9 binds, so the listener must be set beforehand.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        FreeGameListDataListModel model = dataModel.get(position);
        holder.textViewSL.setText(model.getSerial());

        appSessionManager = new AppSessionManager(context);
        HashMap<String, String> user = appSessionManager.getUserDetails();
        // If the map has no "baseURL" entry, the concatenation below yields a path beginning with
        // the text "null".
        String baseUrl = user.get("baseURL");
        String item_img = baseUrl + model.getImage();

        // The same logo serves as the placeholder while loading and as the image when the load
        // fails, and it is scaled to fit inside the view.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.bridge_app_main_logo)
                .placeholder(R.drawable.bridge_app_main_logo)
                .fitCenter();

        Glide.with(context)
                .load(item_img)
                .apply(requestOptions)
                .into((holder.imageViewGameImage));

        holder.textViewGameName.setText(model.getTitle());
        holder.textViewGameType.setText("Type: " + model.getType());
        // The time field is a count of seconds held as a string; a non-numeric value makes
        // Long.parseLong throw during the bind.
        holder.textViewGameTime.setText("Time: " + getSecToFullFormet(Long.parseLong(model.getTime())));
        // lastTime is a Unix time in seconds, converted and formatted by getDateCurrentTimeZone.
        holder.textViewGameValidity.setText("Validity: " + getDateCurrentTimeZone(model.getLastTime()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position the row had when it was bound, not one looked up at tap
                // time.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    /**
     * Turns a seconds timestamp into a readable date in the device's default time zone and locale.
     * For example "60" becomes 60000 ms, one minute after the epoch, in local time. A formatting
     * failure returns "".
     */
    public String getDateCurrentTimeZone(String timestamp) {
        // The parse sits outside the try, so a non-numeric timestamp throws NumberFormatException
        // to the caller instead of yielding "".
        long currentLongTime = Long.parseLong(timestamp);
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            // The input is in seconds and Calendar takes milliseconds, hence the factor of 1000.
            calendar.setTimeInMillis(currentLongTime * 1000);
            // hh with a gives a 12-hour clock with an AM/PM marker; the formatter uses the default
            // locale and the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy hh:mm:ss a");
            Date currenTimeZone = calendar.getTime();
            return sdf.format(currenTimeZone);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Splits a seconds count into hours, minutes and seconds. For example, 3725 gives hour 1, min
     * (3725 - 3600) / 60 = 2 and sec 5, printed as "1H : 2Min : 5Sec".
     */
    private String getSecToFullFormet(long second) {
        int time = (int) second;
        int hour = time / 3600;
        int min = (time - hour * 3600) / 60;
        int sec = time - hour * 3600 - min * 60;
        return hour + "H : " + min + "Min : " + sec + "Sec";
    }

    /**
     * Fields stay package-private so the ButterKnife binder can assign them directly in the
     * constructor below.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rowFreeGameSL)
        TextView textViewSL;
        @BindView(R.id.img_rowFreeGameImage)
        ImageView imageViewGameImage;
        @BindView(R.id.txt_rowFreeGameName)
        TextView textViewGameName;
        @BindView(R.id.txt_rowFreeGameType)
        TextView textViewGameType;
        @BindView(R.id.txt_rowFreeGameTime)
        TextView textViewGameTime;
        @BindView(R.id.txt_rowFreeGameValidity)
        TextView textViewGameValidity;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
