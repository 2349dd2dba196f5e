/*
 * An implementation of DataService that declares no members of its own.
 */
package modules.app.core.base;

import modules.app.core.base.data.DataService;

public class DataServiceImpl implements DataService {
}
