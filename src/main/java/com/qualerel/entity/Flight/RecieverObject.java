package com.qualerel.entity.Flight;

import com.qualerel.entity.setting.GetReciverListObject;

/**
 * A delivery receiver, as QueryReciver lists it: the same record as GetReciverListObject.
 */
public class RecieverObject extends GetReciverListObject {
}
