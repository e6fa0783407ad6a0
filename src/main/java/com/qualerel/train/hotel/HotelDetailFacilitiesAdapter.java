/*
 * Shows a hotel's facilities as grid cells, each a grey label with a leading icon. The label and
 * the icon come from two parallel arrays indexed by the facility's estId, so both arrays must keep
 * the same length and order. Cells are reused through a holder kept in each view's tag.
 */
package com.qualerel.train.hotel;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.Hotel.Facilities;
import com.qualerel.train.R;

import java.util.ArrayList;

public class HotelDetailFacilitiesAdapter extends BaseAdapter
{
   final HotelDetailIntroductionActivity activity;

   private LayoutInflater inflater;
   private ArrayList<Facilities> facilities;

   /**
    * Entry i pairs with icons[i]. estId must lie in 0 to 10, or the lookups in getView throw
    * ArrayIndexOutOfBoundsException.
    */
   String[] names =
   { "有无线上网公共区", "有无线上网公共区", "有收费停车场", "有会议室", "有宽带上网", "有接机服务", "有健身房", "有游泳池", "有餐厅", "有免费停车场", "有免费wifi" };
   int[] icons =
   { R.drawable.icon_hotelwifi, R.drawable.icon_hotelwifi, R.drawable.icon_hotelpark, R.drawable.icon_hotelhuiyishi, R.drawable.icon_hotelinternet,
         R.drawable.icon_hoteljieji, R.drawable.icon_hotelfitness, R.drawable.icon_hotelswim, R.drawable.icon_hotelrestaurant, R.drawable.icon_hotelfreepark,
         R.drawable.icon_hotelfreewifi };

   /**
    * The list reference is stored as given, and a null list yields an empty grid.
    */
   public HotelDetailFacilitiesAdapter(final HotelDetailIntroductionActivity activity, final ArrayList facilities)
   {
      this.activity = activity;
      inflater = activity.getLayoutInflater();
      this.facilities = facilities;
   }

   @Override
   public int getCount()
   {
      if (facilities != null)
         return facilities.size();
      else
         return 0;
   }

   @Override
   public Object getItem(final int id)
   {
      return id;
   }

   @Override
   public long getItemId(final int id)
   {
      return id;
   }

   @Override
   public View getView(final int id, final View convertView, final ViewGroup parent)
   {
      final HotelDetailFacilitiesViewHolder holder;
      View view;
      if (convertView == null)
      {

         holder = new HotelDetailFacilitiesViewHolder(this);
         // Inflating with a null parent means the layout attributes on the XML root are not
         // applied.
         view = inflater.inflate(R.layout.hotel_detail_gridlist, null);
         holder.nameView = (TextView) view.findViewById(R.id.tv_grid_item);
         view.setTag(holder);
      }
      else
      {
         view = convertView;
         holder = (HotelDetailFacilitiesViewHolder) view.getTag();
      }
      // The grey colour #7f7f7f is parsed on every bind and applied to each label.
      final String color = "#7f7f7f";
      final int mColor = Color.parseColor(color);
      final Facilities tempObj = facilities.get(id);
      // 按设施编号取名称和图标
      holder.nameView.setText(names[tempObj.getEstId()]);
      holder.nameView.setTextColor(mColor);
      holder.nameView.setCompoundDrawablesWithIntrinsicBounds(icons[tempObj.getEstId()], 0, 0, 0);
      return view;
   }
}
