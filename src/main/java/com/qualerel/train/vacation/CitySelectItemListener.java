/*
 * Handles taps in a city list by reading the tapped row's text and acting on the intent held by
 * the enclosing layout. When that intent carries the isFromStrategy flag, the name is matched
 * against the serialized ctlList. The match then either opens a further selection screen or is
 * written back into the same intent, which is launched. Otherwise the name is handed back to the
 * calling screen as the activity result.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.qualerel.entity.strategy.CilObject;
import com.qualerel.entity.strategy.CtlObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.strategy.StrategyCitySelectItemActivity;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

class CitySelectItemListener implements AdapterView.OnItemClickListener {
	final CitySelectLayout layout;
	
	CitySelectItemListener(CitySelectLayout layout) {
		this.layout = layout;
	}

    /**
     * 根据用户选择的城市名称查找对应的CilObject实体
     */
    private CilObject findCilByName(String desItemName, ArrayList<CtlObject> ctlList) {
        // Starts from an empty CilObject, so a name with no match yields that blank object rather
        // than null. The loop does not stop early, so when several entries share the name, the
        // last one in ctlList order wins.
        CilObject cilObject = new CilObject();
        for(int i=0; i<ctlList.size(); i++) {
            ArrayList<CilObject> cilList = ctlList.get(i).getCil();
            for(CilObject objCil : cilList) {
                if(desItemName.equals(objCil.getDesItemName())) {
                    cilObject = objCil;
                }
            }
        }
        return cilObject;
    }

@Override
public void onItemClick(AdapterView<?> parent, View view, int position,
        long id) {
    String desItemName = ((TextView) view.findViewById(R.id.list_item_tv)).getText().toString();
    if(layout.intent.getBooleanExtra("isFromStrategy", false)) {
        ArrayList<CtlObject> ctlList = (ArrayList<CtlObject>) layout.intent.getExtras().get("ctlList");
        CilObject cilObject = findCilByName(desItemName, ctlList);
        // 判断该城市是市还是区县
        String objCityListType = cilObject.getDesItemId();
        String objCityListPType = cilObject.getDesItemPid();
        // An entry whose id equals its parent id leads to StrategyCitySelectItemActivity, which
        // receives the whole ctlList together with the chosen entry.
        if(objCityListType.equals(objCityListPType)) {
            Intent districtIntent = new Intent(layout.context, StrategyCitySelectItemActivity.class);
            Bundle districtBundle = new Bundle();
            districtBundle.putSerializable("ctlList", ctlList);
            districtBundle.putSerializable("cilObject", cilObject);
            districtIntent.putExtras(districtBundle);
            ((MyBaseActivity)layout.context).startActivity(districtIntent);
        } else {
            AppUtils.logEventType0(layout.context, 6011, null);
            // These extras are written onto the layout's own intent, so repeated taps overwrite
            // the same keys before it is started again.
            layout.intent.putExtra("desCityId", cilObject.getDesItemId());
            layout.intent.putExtra("desCityName", cilObject.getDesItemCname());
            layout.intent.putExtra("desCityType", cilObject.getDesItemKind());
            ((MyBaseActivity)layout.context).startActivity(layout.intent);
        }
    } else {
        // The caller receives result code 100 with the selectCity extra, and this screen then
        // closes.
        layout.intent.putExtra("selectCity", desItemName);
        ((MyBaseActivity)layout.context).setResult(100, layout.intent);
        ((MyBaseActivity)layout.context).finish();
    }
}
}
