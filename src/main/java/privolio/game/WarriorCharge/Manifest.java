/*
 * Groups permission name strings as constants in a nested static class.
 */
package privolio.game.WarriorCharge;

public final class Manifest {
	public Manifest() {
	}

	public static final class permission {
		/**
		 * 头条联盟广告权限
		 **/
		public static final String TT_PANGOLIN = "privolio.game.warriorcharge.openadsdk.permission.TT_PANGOLIN";
	}
}
