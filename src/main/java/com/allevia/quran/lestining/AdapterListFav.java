/*
 * Binds a list of AuthorClass entries to rows of the item_people_chat_fav layout, showing each
 * entry's two name fields, and passes taps to a single registered listener. A row tap reports
 * button_status 0 and a delete-button tap reports 1, each with the entry and its position, so the
 * owner decides what each action means. The constructor's list is held by reference, so the owner
 * can change it in place and call notifyDataSetChanged to refresh.
 */
package com.allevia.quran.lestining;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allevia.ajamy.R;
import com.allevia.quran.AuthorClass;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterListFav extends RecyclerView.Adapter {

    /**
     * Gives the item count and the entry handed to the listener; it is the same list object as
     * listrecitesLocal, which onBindViewHolder reads.
     */
    public List items = new ArrayList<>();

    public OnItemClickListener mOnItemClickListener;

    public final int lastPosition = -1;
    public ArrayList listrecitesLocal =  new ArrayList<>();

    /**
     * Both list fields are set to the caller's list itself, so changes the caller makes to it are
     * seen here; context and option are not stored.
     */
    public AdapterListFav(Context context, ArrayList items, int option) {
        this.items = items;
        this.listrecitesLocal = items;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, AuthorClass folder, int position, int button_status);
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and while none is set,
     * taps do nothing.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public View lyt_parent;
        public ShapeableImageView image;
        public TextView name;
        public TextView name_english;
        public Button delete;

        public OriginalViewHolder(View v) {
            super(v);
            delete = v.findViewById(R.id.fav);
            image = v.findViewById(R.id.quran_recites);
            name = v.findViewById(R.id.txtRecitesName);
            name_english = v.findViewById(R.id.txtRecitesName_english);

            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_chat_fav, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewPosition) {
        // The position is read from the holder, and both click handlers capture it at bind time,
        // so the entry fetched on a tap is whatever sits at that index when the tap happens.
        final int position = holder.getAdapterPosition();
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            AuthorClass p = (AuthorClass) listrecitesLocal.get(position);
            view.name.setText(p.RealName);
            view.name_english.setText(p.EnglishName);

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, (AuthorClass) items.get(position), position, 0);
                    }
                }
            });

            view.delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, (AuthorClass) items.get(position), position, 1);
                    }
                }
            });
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
            }

        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
