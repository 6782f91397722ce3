/*
 * Declares a source that supplies its contents as a byte array together with an integer version
 * number.
 */
package abcd;

import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -483499333869590131L, container = -483499333869590131L, user = true)
public interface  DataSource {
	@MethodMark(method = -2542732294415379363L)
	byte[] getData();

	@MethodMark(method = 5177149655106236255L)
	int getVersion();
}
