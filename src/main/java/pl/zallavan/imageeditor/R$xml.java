/*
 * Maps two named XML resources to fixed int identifiers.
 */
package pl.zallavan.imageeditor;

public final class R$xml {

	public static final int ad_services_config = 0x7F160000;
	public static final int library_file_paths = 0x7F160003;

	private R$xml() {}
}
