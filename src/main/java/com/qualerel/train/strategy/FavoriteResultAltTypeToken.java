package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

/**
 * Same type as FavoriteResultTypeToken. Used by the activity submitFavorite overload.
 */
final class FavoriteResultAltTypeToken extends TypeToken<ResponseTObject<Object>>
{
}
