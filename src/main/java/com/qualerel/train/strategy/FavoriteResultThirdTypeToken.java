package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

/**
 * Same type again. Used by the fragment submitFavorite overload.
 */
final class FavoriteResultThirdTypeToken extends TypeToken<ResponseTObject<Object>>
{
}
