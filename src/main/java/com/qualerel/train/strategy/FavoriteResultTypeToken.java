package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

/**
 * Favorite response whose body is parsed as a plain Object. Used by queryFavorite and by the
 * activity and fragment submitFavorite overloads.
 */
final class FavoriteResultTypeToken extends TypeToken<ResponseTObject<Object>>
{
}
