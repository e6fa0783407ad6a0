/*
 * Declares no fields, so an instance contributes no body values.
 */
package com.qualerel.entity.ReqBodyScenery;

public class SceneryHotKeyReqBody {
}
