/*
 * Turns paths into File lists for an upload call; a single path yields a one-element list only
 * when that file exists on disk, otherwise an empty list.
 */
package com.pridarix.community.imgupload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/***
 *
 * 把文件路径转换成待上传的文件列表
 *
 *
 */
public class FileUploadUtils {


    /**
     *
     * @param path  文件地址
     * @return 文件存在时包含该文件的列表，否则为空列表
     */
    public static List<File> uploadFile(String path){
        List<File> files = new ArrayList<>();
        File f = new File(path);
        if(f.exists()){
            files.add(f);
        }
        return files;
    }
    public static List<File> uploadFile(List<String> paths){
        List<File> files = new ArrayList<>();
        // Each path is wrapped whether or not the file exists.
        for(String path : paths){
            files.add(new File(path));
        }
        return files;
    }



}
