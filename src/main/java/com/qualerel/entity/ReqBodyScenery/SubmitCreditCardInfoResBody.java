package com.qualerel.entity.ReqBodyScenery;

/**
 * Reply to submitting the card of a group-buy payment (SubmitCreditCardInfo); the outcome is in
 * the response header only.
 */
public class SubmitCreditCardInfoResBody
{
}
