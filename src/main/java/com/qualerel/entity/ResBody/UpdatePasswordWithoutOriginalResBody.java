package com.qualerel.entity.ResBody;

/**
 * Reply body of UpdatePasswordWithoutOriginal; callers read only its header.
 */
public class UpdatePasswordWithoutOriginalResBody {
}
