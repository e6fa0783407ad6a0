/*
 * Request body whose only field is a service name, held as a plain String property.
 */
package com.qualerel.entity.ReqBodyStrategy;

/*
 * Description:旅游攻略首页GetDesIndex请求体
 */
public class StrategyMainReqBody {

	private String serviceName;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

}
