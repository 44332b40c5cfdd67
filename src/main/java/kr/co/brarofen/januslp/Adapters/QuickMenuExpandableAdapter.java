/*
 * Backs an expandable menu in which each QuickMenuHolder is a group showing its subject, and its
 * contents array supplies the child rows. A holder whose contents is null counts as having no
 * children. Group and child views reuse convertView when one is given and inflate their layout
 * only otherwise.
 */
package kr.co.brarofen.januslp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.brarofen.januslp.R;

public class QuickMenuExpandableAdapter extends BaseExpandableListAdapter {

    public Context context;
    public ArrayList<QuickMenuHolder> holders;

    public QuickMenuExpandableAdapter(Context context, ArrayList<QuickMenuHolder> holders) {
        this.context = context;
        this.holders = holders;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A null contents array yields null instead of throwing, matching getChildrenCount's zero.
        return holders.get(groupPosition).contents == null ? null : holders.get(groupPosition).contents[childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // For example, group 2 child 5 gives 205. Ids stay distinct only while no group has more
        // than 100 children, which the stable-id promise below depends on.
        return groupPosition * 100 + childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandable_child, parent, false);
        }

        TextView tv_child = convertView.findViewById(R.id.tv_item_child);
        // Unlike getChild, this reads contents without a null check. The list asks for child views
        // only when getChildrenCount is above zero, which it never is for null contents.
        tv_child.setText(holders.get(groupPosition).contents[childPosition]);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return holders.get(groupPosition).contents == null ? 0 : holders.get(groupPosition).contents.length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return holders.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return holders.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, so they match the same group only while the holders list
        // keeps its order.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandable_group, parent, false);
        }

        TextView tv_group = convertView.findViewById(R.id.tv_item_group);
        tv_group.setText(holders.get(groupPosition).subject);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class QuickMenuHolder {
        public String subject;
        public String[] contents;

        public QuickMenuHolder(String subject, String[] contents) {
            this.subject = subject;
            this.contents = contents;
        }
    }
}
