package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetProvinceResBody;
import com.qualerel.entity.ResponseTObject;

  /**
   * TypeToken that carries ResponseTObject<GetProvinceResBody> so the province reply keeps its
   * generic body type.
   */
  class ProvinceResponseType2 extends TypeToken<ResponseTObject<GetProvinceResBody>> {
	  final  AlterAddressActivity activity;
	  ProvinceResponseType2(AlterAddressActivity activity){
		  super();
		  this.activity=activity;
	  }
    
}
