/*
 * Feeds the lesson list view from an untyped list of LessonInfo entries, one row each. getView
 * reuses a recycled row when one is given, looks up its five views, and fills them with the
 * lesson's title, steps label and difficulty text plus two images decoded from assets. A missing
 * asset is only logged; the decoded bitmap is then null, which clears the image so a recycled row
 * does not keep the previous lesson's picture.
 */
package com.lansavik.goddietoddie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class LessonListAdapter extends BaseAdapter{

    private final Context context;
    /**
     * The same list object MainActivity holds; every element is cast to LessonInfo, so each must
     * be one.
     */
    private ArrayList lessons;
    private LayoutInflater inflater;

    @SuppressWarnings("unchecked")
    public LessonListAdapter(Context cntxt, ArrayList list) {

        lessons = list;
        context = cntxt;
    }

    @Override
    public int getCount() {

        return lessons.size();
    }

    @Override
    public Object getItem(int position) {

        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        InputStream streamIcon = null, streamRate = null;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            // Inflated with no parent, so the row is not attached here; the list view attaches the
            // returned view.
            convertView = inflater.inflate(R.layout.entries_list_row, null);
        }

        String folder = ((LessonInfo) lessons.get(position)).getFolder();
        String title = ((LessonInfo) lessons.get(position)).getTitle();
        String stepsNumber = ((LessonInfo) lessons.get(position)).getStepsLabel();
        String rateIcon = ((LessonInfo) lessons.get(position)).getRateName();
        String rate = ((LessonInfo) lessons.get(position)).getDifficulty();

        // A fresh holder is built on every call and used only within it, so the view lookups
        // repeat each time.
        final LessonRowHolder holder = new LessonRowHolder();

        holder.icon = convertView.findViewById(R.id.imvIcon);
        holder.titleView = convertView.findViewById(R.id.tvLesson);

        holder.stepsView= convertView.findViewById(R.id.tvSteps);

        holder.rateView = convertView.findViewById(R.id.tvRate);
        holder.rateIcon = convertView.findViewById(R.id.imvRate);

        // Load lesson icon from assets
        try{
            // The path is the lesson folder plus icon.png, e.g. lesson01/icon.png.
            streamIcon = context.getResources().getAssets().open(folder + "/" + "icon.png");
        }
        catch (IOException ie)
        {
            Log.w("EL", ie);
        }
        Bitmap bitmapIcon = BitmapFactory.decodeStream(streamIcon);
        try{
            if (streamIcon != null) streamIcon.close();
        }
        catch (IOException ie)
        {
            Log.w("EL", ie);
        }
        holder.icon.setImageBitmap(bitmapIcon);

        holder.titleView.setText(title);
        holder.stepsView.setText(stepsNumber);

        // Load lesson difficulty rate from assets
        try{
            // The rate icon sits at the assets root, e.g. rate3.png for difficulty 3.
            streamRate = context.getResources().getAssets().open(rateIcon + ".png");
        }
        catch (IOException ie)
        {
            Log.w("EL", ie);
        }
        Bitmap bitmapRate = BitmapFactory.decodeStream(streamRate);
        try{
            if (streamRate != null) streamRate.close();
        }
        catch (IOException ie)
        {
            Log.w("EL", ie);
        }
        holder.rateIcon.setImageBitmap(bitmapRate);
        holder.rateView.setText(rate);

        return convertView;
    }
}
