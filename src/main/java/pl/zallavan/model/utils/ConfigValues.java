package pl.zallavan.model.utils;

/**
 * Only getters, so nothing here lets a caller change an entry.
 */
public interface ConfigValues {
	public String getKey();
	public String getValue();
	public boolean isEnabled();
	public String getLabel();
	public boolean isActive();
	public String getSummary();
	public boolean isVisible();
	public int getCount();
	public String getUrl();
}
