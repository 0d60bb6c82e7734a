// Stand-in for the AWS region names: only the region the app uses.
package com.amazonaws.regions;

public enum Regions {
	US_WEST_2
}
