package pl.zallavan.model.oldentities;

import java.io.Serializable;

/**
 * Interfejs który musi zostać zaimplementowany przez klasy reprezentujące lokalizacje
 * dla danych odbioru.
 */
public interface BaseLocation extends Serializable {
	/**
	 * Zwraca id (id sklepu, punktu odbioru itd)
	 */
	long getId();

	/**
	 * Zwraca przetworzony adres (zamieniony na ciąg znaków)
	 */
	String getCompiledAddress();

	/**
	 * Zwraca szerokość geograficzną.
	 */
	double getLatitude();

	/**
	 * Zwraca długość geograficzną.
	 */
	double getLongitude();

	/**
	 * Zwraca koszt odbioru z danego punktu.
	 */
	double getReceptionCost();
}
