/*
 * Lists a directory's entries inside the BaseActivity frame: FileListView is installed at
 * creation, and showFiles fills the list and its adapter for a given path.
 */
package cn.ralrotra.client3368379;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {

	// 显示文件路径
	public ListView listView;
	
	private ArrayList fileList = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout.removeAllViews();
		mainLayout.addView(new FileListView(this,this));
	}
	
	
	/**
	 * listView must already be assigned; any failure, including a null files array, is shown as a
	 * long toast instead of propagating.
	 */
	public static void showFiles(FileListActivity pThis,String path, File[] files)
	{
		try
		{
			pThis.titleText.setText(path);
			// 加入文件列表，第一行用于上一层目录
			pThis.fileList = new ArrayList();
			// 第一行用于上一层目录
			pThis.fileList.add(path);
			for (File file : files)
				pThis.fileList.add(file.getPath());
	
			// 显示文件列表
			pThis.listView.setAdapter(new FileListAdapter(pThis,pThis, pThis.fileList));
		}
		catch(Exception e)
		{
			Toast.makeText(pThis, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	public static ArrayList getFileList(FileListActivity pThis)
	{
		return pThis.fileList;
	}
}
