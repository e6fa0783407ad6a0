package com.qualerel.entity.ResBodyHotel;

/**
 * Reply to cancelling or deleting a hotel order: the outcome is in the response header only.
 */
public class NewCancelHotelOrderResBody
{
}
