/*
 * Shows product images in a RecyclerView, one image per Gson_product in the list given at
 * construction. Binding a row decodes its bitmap from a file in the app's private files directory
 * whose name joins the server time and the product's productImg. It also stores the product as the
 * row's tag so a click handler can read it back from the view.
 */
package kr.co.brarofen.januslp.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.R;

public class CommonProductsRecyclerAdapter extends RecyclerView.Adapter<CommonProductsRecyclerAdapter.CommonProductsViewHolder> {

    public Context context;
    public long serverTime;
    public ArrayList<Gson_product> items;

    public CommonProductsRecyclerAdapter(Context context, long serverTime, ArrayList<Gson_product> items) {
        this.context = context;
        this.serverTime = serverTime;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonProductsViewHolder holder, final int position) {
        Gson_product item = items.get(position);
        // The path is the files directory, a slash, then serverTime and productImg joined with
        // nothing between them, so serverTime 1000 and productImg "a.png" give "1000a.png".
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves the
        // ImageView empty.
        Bitmap bitmap = BitmapFactory.decodeFile(context.getFilesDir().getPath() + "/" + serverTime + item.productImg);
        holder.imageView.setImageBitmap(bitmap);

        holder.itemView.setTag(item);
    }

    @NonNull
    @Override
    public CommonProductsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_common_goods, parent, false);

        // Width wraps the image and height fills the parent, replacing the params produced by
        // inflate.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);

        return new CommonProductsRecyclerAdapter.CommonProductsViewHolder(view);
    }

    static class CommonProductsViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public CommonProductsViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_goods_image);
        }
    }
}
