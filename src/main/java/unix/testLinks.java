/*
 * Fetches HTTP status codes with RestAssured, either for a single URL by GET or POST, or for every
 * line of a text file.
 */
package unix;

import io.restassured.RestAssured;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class testLinks 
{
	/**
	 * Path of the newline-separated URL list that getRespCodes reads; the no-arg constructor
	 * leaves it unset.
	 */
	String file_name;
	
	public  testLinks(String file_name)
	{
		this.file_name=file_name;
	}
	
	public testLinks()
	{
		
	}

	public int httpResponseCodeViaGet(String url) 
	{
		return RestAssured.get(url).statusCode();
	}
	
	public int httpResponseCodeViaPost(String url) 
	{
		return RestAssured.post(url).statusCode();
	}
	
		
	/**
	 * Prints each URL and its status code, plus an extra message when the code is not 200; a read
	 * failure only prints the stack trace, and the result is always 0.
	 */
	public int getRespCodes()
	{
               try (BufferedReader bufferedReaderObject = new BufferedReader(new FileReader(file_name)))
        {
            
            for(String url= bufferedReaderObject .readLine(); url != null ;  url = bufferedReaderObject .readLine())
            {
            	System.out.println(url);
            	
            	int status_code=new testLinks().httpResponseCodeViaGet(url);
            	
            	if(200!=status_code)
            	{
            		System.out.println(url + " gave a response code of "+status_code);
            	}
            	System.out.println(status_code);
            }
        }
		catch (IOException e) 
		{
			e.printStackTrace();
		} 
               
		return 0;
	}

}
