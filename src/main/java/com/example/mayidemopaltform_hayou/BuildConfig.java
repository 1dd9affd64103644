package com.example.mayidemopaltform_hayou;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
