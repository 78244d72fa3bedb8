/*
 * Fills rows of the item_people_chat layout from a list of AuthorClass entries: each row shows two
 * name fields, a round image and a favourite button whose background follows the entry's fav flag.
 * Taps go to one registered listener, with button_status 0 for the row and 1 for the favourite
 * button, plus the entry and its position. The constructor's list is held by reference in both
 * list fields, so changes the owner makes to it appear after a notify call.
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
import com.allevia.quran.Tools;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterListReciters extends RecyclerView.Adapter {

    public List items = new ArrayList<>();
    /**
     * Kept only for the image loading call in onBindViewHolder.
     */
    public final Context ctx;
    public OnItemClickListener mOnItemClickListener;

    public ArrayList listrecitesLocal = new ArrayList<>();

    public AdapterListReciters(Context context, ArrayList items) {
        this.items = items;
        ctx = context;
        this.listrecitesLocal = items;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, AuthorClass authorClass, int position, int button_status);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public View lyt_parent;
        public ShapeableImageView image;
        public TextView name;
        public TextView name_english;
        public Button fav;

        public OriginalViewHolder(View v) {
            super(v);
            fav = v.findViewById(R.id.fav);
            image = v.findViewById(R.id.quran_recites);
            name = v.findViewById(R.id.txtRecitesName);
            name_english = v.findViewById(R.id.txtRecitesName_english);
            lyt_parent = v.findViewById(R.id.lyt_parent);

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_chat, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewPosition) {
        final int position = holder.getAdapterPosition();
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            AuthorClass authorClass = (AuthorClass) listrecitesLocal.get(position);
            // A fav of "0" picks the fav2 background and any other value, such as "1", picks fav3;
            // equals is called on fav, so fav must not be null.
            if (authorClass.fav.equals("0")) {
                view.fav.setBackgroundResource(R.drawable.fav2);
            } else {
                view.fav.setBackgroundResource(R.drawable.fav3);
            }

            view.name.setText(authorClass.RealName);
            view.name_english.setText(authorClass.EnglishName);

            // Passes the context, the image view, and both the remote ImgUrl and the local
            // iconPath on to Tools.displayImageRound.
            Tools.displayImageRound(ctx, view.image, authorClass.ImgUrl, authorClass.iconPath);

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, (AuthorClass) items.get(position), position, 0);
                    }
                }
            });

            // The adapter never changes fav itself, so this button's background only changes when
            // the row is bound again from updated data.
            view.fav.setOnClickListener(new View.OnClickListener() {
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
        // Counted from items, the same list object that onBindViewHolder reads through
        // listrecitesLocal.
        return items.size();
    }

}
