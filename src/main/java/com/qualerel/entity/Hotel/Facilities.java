/*
 * Pairs an integer id with a name; estId is 0 when unset, so 0 cannot tell a missing id from a
 * real id of zero.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

public class Facilities implements Serializable
{
	private static final long serialVersionUID = 6085160504734705054L;
	private int estId;
	private String estName;

	public int getEstId()
	{
		return estId;
	}

	public String getEstName()
	{
		return estName;
	}

	public void setEstId(int estId)
	{
		this.estId = estId;
	}

	public void setEstName(String estName)
	{
		this.estName = estName;
	}
}
