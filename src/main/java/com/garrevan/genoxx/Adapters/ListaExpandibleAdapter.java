/*
 * Feeds an ExpandableListView a two-level menu: group entries come from a list of strings and each
 * group's children from a map keyed by that same string. Every entry is a "label,icon" string
 * split on commas, where the first piece is shown as text and the second is handed to Glide and
 * drawn at 52 by 52 in the row's icon view. Group rows draw their own expand indicator on the
 * lblGuia view, and child rows hide their divider under the last child.
 */
package com.garrevan.genoxx.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrevan.genoxx.R;

import java.util.HashMap;
import java.util.List;

public class ListaExpandibleAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;

    private static final int[] EMPTY_STATE_SET = {
    };

    private static final int[] GROUP_EXPANDED_STATE_SET = {
            android.R.attr.state_expanded
    };
    private static final int[][] GROUP_STATE_SETS = {
            EMPTY_STATE_SET, // 0
            GROUP_EXPANDED_STATE_SET // 1
    };

    public ListaExpandibleAdapter(Context context, List<String> listDataHeader,
                                  HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks the group's header string up in the map, so every header must be a key of it, or
        // get returns null and size() throws.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so they change if the list changes; hasStableIds reports false
        // to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Needs at least one comma: "Obras,icon" splits into label "Obras" and icon source "icon",
        // while a string with no comma has no index 1 and the Glide call below throws. A comma
        // inside the label shifts the pieces.
        String[] dataItem = ((String) getGroup(groupPosition)).split(",");
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent and reused when the list passes back a convertView, so
            // every view below is set again on each call.
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        TextView lblGuia = convertView.findViewById(R.id.lblGuia);
        ImageView iconMenu = convertView.findViewById(R.id.iconMenu);

        // Groups with children get an end drawable chosen by isExpanded (ic_indicator_collapsed
        // when expanded, ic_indicator_expanded when not) and small padding; childless groups drop
        // the drawable and get 75 px left padding instead.
        if (this.getChildrenCount(groupPosition) > 0) {
            if (isExpanded) {
                lblGuia.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_indicator_collapsed, 0);
            } else {
                lblGuia.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_indicator_expanded, 0);
            }
            lblGuia.setPadding(5,10,10,0);
        } else {
            lblGuia.setCompoundDrawablesWithIntrinsicBounds(0,0,0, 0);
            lblGuia.setPadding(75,0,0,0);
        }

        Glide.with(convertView)
                .load(dataItem[1])
                .override(52, 52)
                .into(iconMenu);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(dataItem[0]);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String[] dataItem = ((String) getChild(groupPosition, childPosition)).split(",");
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = convertView.findViewById(R.id.lblListItem);

        ImageView iconSubmenu = convertView.findViewById(R.id.iconSubmenu);
        View divider = convertView.findViewById(R.id.divider);

        Glide.with(convertView)
                .load(dataItem[1])
                .override(52, 52)
                .into(iconSubmenu);

        txtListChild.setText(dataItem[0]);
        // This one label is shown shortened; dataItem keeps the full text.
        if (dataItem[0].equals("Asignaciones e Inspecciones")){
            txtListChild.setText("Inspecciones");
        }

        // Hides the divider under the last child: with three children, childPosition 2 gives 3 ==
        // 3 and the divider goes.
        if ((childPosition+1)==getChildrenCount(groupPosition)){
            divider.setVisibility(View.GONE);
        }else {
            divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
