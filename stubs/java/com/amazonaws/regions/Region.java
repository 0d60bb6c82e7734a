// Stand-in for an AWS region: no AWS here, so it only names the region.
package com.amazonaws.regions;

public final class Region {

	private final Regions name;

	private Region(Regions name) {
		this.name = name;
	}

	public static Region getRegion(Regions name) {
		// A new object each call; the AWS SDK reuses one per region.
		return new Region(name);
	}
}
