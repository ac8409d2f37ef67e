/*
 * Supplies a RecyclerView with a fixed set of editing tools and reports which one the user taps.
 * The constructor fills toolsList with six entries, each pairing a drawable, an EditToolType and a
 * label read from the given Context. onCreateViewHolder inflates one item layout per row, and
 * onBindViewHolder copies that entry's icon and label into the holder. A tap on a row passes the
 * entry's tool type to the OnToolSelected callback given at construction.
 */
package com.dorlavia.camscanner.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlavia.camscanner.R;
import com.dorlavia.camscanner.models.EditToolModel;
import com.dorlavia.camscanner.models.EditToolType;

import java.util.ArrayList;

public class EditToolsAdapter extends RecyclerView.Adapter<EditToolsAdapter.ViewHolder> {


    public ArrayList<EditToolModel> toolsList=new ArrayList<>();

    public OnToolSelected onToolSelected;

    Context context;

    public EditToolsAdapter(Context context, OnToolSelected onToolSelected) {
        this.context = context;
        this.onToolSelected = onToolSelected;
        // The list is created empty just above, so this clear has no effect on a new adapter; the
        // order of the add calls below sets the on-screen order of the tools.
        toolsList.clear();
        toolsList.add(new EditToolModel(R.drawable.filters, EditToolType.COLORFILTER,context.getString(R.string.filter)));
        toolsList.add(new EditToolModel(R.drawable.highlighter, EditToolType.HIGHLIGHT,context.getString(R.string.highlight)));
        toolsList.add(new EditToolModel(R.drawable.ic_import, EditToolType.PICTURE,context.getString(R.string.picture)));
        toolsList.add(new EditToolModel(R.drawable.signature, EditToolType.SIGNATURE,context.getString(R.string.signature)));
        toolsList.add(new EditToolModel(R.drawable.watermark, EditToolType.WATERMARK,context.getString(R.string.watermark)));
        toolsList.add(new EditToolModel(R.drawable.textsign, EditToolType.TEXT,context.getString(R.string.text_signature)));


    }

    @NonNull
    @Override
    public EditToolsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_tools_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EditToolsAdapter.ViewHolder holder, int position) {

        holder.iv_toolIcon.setImageResource(toolsList.get(position).getTool_icon());
        holder.txtIconName.setText(toolsList.get(position).getIcon_name());

        // The listener captures the position passed at bind time, so a tap reports the tool that
        // sat at that index when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            onToolSelected.onToolSelected(toolsList.get(position).getEditToolType());
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows toolsList, which holds six entries once the constructor finishes.
        return toolsList.size();
    }

    /**
     * Looks up the icon and label views once per inflated row, so binding can set them without
     * searching the item view again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_toolIcon;

        TextView txtIconName;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_toolIcon = itemView.findViewById(R.id.iv_toolIcon);
            txtIconName = itemView.findViewById(R.id.txtIconName);
        }
    }

    /**
     * Implemented by the host screen; it receives the EditToolType of the tapped row and decides
     * what to open.
     */
    public interface OnToolSelected{
        void onToolSelected(EditToolType editToolType);
    }


}
