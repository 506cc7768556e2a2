/*
 * Loads a properties file once, when the object is built, and exposes five of its keys through
 * getters. Each getter reads the loaded Properties, so it returns null when its key is absent from
 * the file.
 */
package dataProvider;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class ConfigFileReader 
{
	private Properties properties;
	
	public ConfigFileReader(String propertyFilePath)
	{
		properties = new Properties();
		try(FileReader reader = new FileReader(propertyFilePath))
		{
			properties.load(reader);
		}
		catch(IOException e)
		{
			// An unreadable or missing file is rethrown unchecked, with the cause kept, so
			// construction fails at once instead of leaving empty settings.
			throw new RuntimeException("Configuration.properties not found at " + propertyFilePath, e);
		}
	}
	
	public String getDriverPath()
	{
		return properties.getProperty("driverPath");
	}
	
	public String getBinary_path()
	{
		return properties.getProperty("binary_path");
	}
	
	public String getApplicationUrl()
	{
		return properties.getProperty("url");
	}
	
	public String getURL_list()
	{
		return properties.getProperty("URL_list");
	}
	
	public String getScreenshot_path()
	{
		return properties.getProperty("screenshot_path");
	}
}
