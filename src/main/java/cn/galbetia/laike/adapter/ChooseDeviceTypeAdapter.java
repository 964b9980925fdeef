/*
 * Lists a fixed set of seven device models, each shown with its own image and name. Tapping a row
 * passes its position and the whole name array to an optional listener.
 */
package cn.galbetia.laike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galbetia.laike.R;

public class ChooseDeviceTypeAdapter extends RecyclerView.Adapter<ChooseDeviceTypeAdapter.ViewHolder> {

    /**
     * Parallel to deviceImages: row i shows deviceType[i] with deviceImages[i]. getItemCount uses
     * this array's length, so deviceImages needs at least as many entries, or binding will throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] deviceType = {"JST-R505", "JST-R506", "JST-R507", "JST-R701","JST-R702","JST-R801","JST-R802"};
    private Integer[] deviceImages = {R.drawable.device_505,
            R.drawable.device_506,
            R.drawable.device_507,
            R.drawable.device_701,
            R.drawable.device_702,
            R.drawable.device_701,
            R.drawable.device_702
    };
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public ChooseDeviceTypeAdapter(final Context context){
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_choose_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,  final int position) {
        // The drawable is set as the view's background, not through setImageResource.
        holder.mImageView.setBackgroundResource(deviceImages[position]);
        holder.mTextView.setText(deviceType[position]);
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, taps are ignored.
                if(onItemClickListener != null){
                    // The full array is passed, so the receiver reads data[position] to get the
                    // chosen model name.
                    onItemClickListener.onItemClick(position, deviceType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceType.length;
    }



    /**
     * Looks up the three child views once per inflated row, so onBindViewHolder does not search
     * for them each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTextView;
        private RelativeLayout mLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.deviceIcon);
            mTextView = itemView.findViewById(R.id.deviceName);
            mLayout = itemView.findViewById(R.id.item_rl);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position, String[] data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
