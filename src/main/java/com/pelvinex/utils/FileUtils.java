/*
 * Copies files and JPEG thumbnails into directories and opens stored files for reading, first
 * resolving each target path canonically and refusing any that leaves its base directory. The
 * static helpers share only a logger and a 200-pixel thumbnail bound. A folder can also be cleared
 * of its direct entries and then removed.
 */
package com.pelvinex.utils;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

public class FileUtils {
	private final static Logger logger = Logger.getLogger(FileUtils.class.getName());
	
	/**
	 * Pixel length of a thumbnail's longer side after scaling.
	 */
	private final static int MAX_IMAGE_SIZE = 200;
	
	
	/** Guarda Fichero en disco **/
	public static void saveFileOnDisk(File file, String fileName, String fileDirectory) throws IOException {
		FileInputStream in = null;
		FileOutputStream out = null;
		
		File dir = new File(fileDirectory);
		if (!dir.exists())
			dir.mkdirs();
		String targetPath = dir.getPath()+File.separator+fileName;
		File destinationFile = new File(targetPath);
		// The check runs before any stream opens, so a name such as "../x" fails without the
		// target being written.
		checkInsideDirectory(dir.getPath(), destinationFile);
		
		try {
			in = new FileInputStream(file);
			out = new FileOutputStream(destinationFile);

			int c;
			// Copies one byte per call until read returns -1 at end of file.
			while ((c = in.read()) != -1) {
				out.write(c);
			}

		}finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}
	}
	
	/** Guarda imagen Thumbnail en disco **/
	public static void saveThumbnail(File imagefile, String fileName, String fileDirectory) throws Exception {
		try {
			BufferedImage originalImage = ImageIO.read(imagefile);
			
			BufferedImage resizeImageJpg = resizeImage(originalImage);
	 
			File dir = new File(fileDirectory);
			if (!dir.exists())
				dir.mkdirs();
			String targetPath = dir.getPath()+File.separator+fileName;
			File thumbnailFile = new File(targetPath);
			checkInsideDirectory(dir.getPath(), thumbnailFile);
			ImageIO.write(resizeImageJpg, "jpg", thumbnailFile);
		 
		} catch (Exception ex) {
			logger.error(ex.getMessage(), ex);
			// Logs and then rethrows the same exception, so callers still see the failure.
			throw ex;
		}
	}
	
	/** Obtiene un fichero **/
	public static InputStream getFile(String filePath, String fileName) throws Exception {
		FileInputStream fis = null;
		try {
			File fileToDownload = new File(filePath+File.separator+fileName);
			// String.valueOf turns a null path into the text "null", matching the concatenation
			// above, instead of failing in isEmpty.
			checkInsideDirectory(String.valueOf(filePath), fileToDownload);
			fis = new FileInputStream(fileToDownload);
			
		} catch(Exception ex) {
			logger.error(ex.getMessage(), ex);
			throw ex;
		}
		// The caller owns the returned stream and must close it.
		return fis;
	}
	
	private static void checkInsideDirectory(String basePath, File target) throws IOException {
		// Canonical form resolves ".." and symbolic links, and Path.startsWith compares whole name
		// elements, so "/data/up" does not match "/data/upload2".
		File base = new File(basePath.isEmpty() ? File.separator : basePath).getCanonicalFile();
		if (!target.getCanonicalFile().toPath().startsWith(base.toPath()))
			throw new IOException("Invalid file name: " + target.getName());
	}
	
	private static BufferedImage resizeImage(BufferedImage originalImage) {
		double imageHeight = originalImage.getHeight();
		double imageWidth = originalImage.getWidth();
		
		// Picks the smaller factor so both sides fit: 400x100 gives min(2, 0.5) = 0.5, so 200x50.
		// Small images are enlarged: 100x50 gives 2, so 200x100.
		double proportion = (MAX_IMAGE_SIZE / imageHeight < MAX_IMAGE_SIZE / imageWidth) ? MAX_IMAGE_SIZE / imageHeight : MAX_IMAGE_SIZE / imageWidth;
		int newWidth = (int) (imageWidth * proportion);
		int newHeight = (int) (imageHeight * proportion);
		// RGB whatever the original's type: JPEG takes no alpha, and a custom type (0) has no constructor
		BufferedImage resizedImage = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = resizedImage.createGraphics();
		// Passing the target width and height scales the whole source into the new image.
		g.drawImage(originalImage, 0, 0, newWidth, newHeight, null);
		g.dispose();
		return resizedImage;
	}
	
	public static void deleteFolderWithFiles(String pathToFolder) throws Exception {
		File folder = new File(pathToFolder);
		// Only direct entries are removed. File.delete returns false instead of throwing, so a
		// non-empty subdirectory stays, the folder stays too, and no exception is raised.
		for (String name : folder.list()) {
		    File currentFile = new File(folder.getPath(), name);
		    currentFile.delete();
		}
		// Runs after its entries are deleted, because a non-empty directory cannot be deleted.
		folder.delete();
	}
}
