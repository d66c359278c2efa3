/*
 * Glide model loader that turns a File into data through a pluggable FileOpener. A Factory holds
 * one opener and builds loaders that share it, and for each request the loader makes a FileFetcher
 * keyed by the file itself. The fetcher opens the data when Glide asks for it, passes it to the
 * callback and closes it again in cleanup. The two ready-made factories open the file either as a
 * read-only ParcelFileDescriptor or as a FileInputStream.
 */
package com.walletconnect;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public final class FileLoader<Data> implements ModelLoader<File, Data> {

    /**
     * Passed to each FileFetcher this loader creates, so all requests from one factory open and
     * close files the same way.
     */
    public final FileOpener<Data> fileOpener;

    public static final class FileDescriptorFactory extends Factory<ParcelFileDescriptor> {
        public FileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                @Override
                public final Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }

                @Override
                public final void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }

                @Override
                public final ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
                    return ParcelFileDescriptor.open(file, 268435456);
                }
            });
        }
    }

    /**
     * Strategy for one data type: open produces a value that close later releases, and
     * getDataClass reports the type Glide should expect.
     */
    public interface FileOpener<Data> {
        Class<Data> getDataClass();

        void close(Data data) throws IOException;

        Data open(File file) throws FileNotFoundException;
    }

    public static final class StreamFactory extends Factory<InputStream> {
        public StreamFactory() {
            super(new FileOpener<InputStream>() {
                @Override
                public final Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public final void close(InputStream inputStream) throws IOException {
                    inputStream.close();
                }

                @Override
                public final InputStream open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }
            });
        }
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {

        public final File file;

        public final FileOpener<Data> opener;

        /**
         * Set only after a successful open; it stays null when opening fails, and cleanup then
         * does nothing.
         */
        public Data data;

        public FileFetcher(File file, FileOpener<Data> fileOpener) {
            this.file = file;
            this.opener = fileOpener;
        }

        @Override
        public final Class<Data> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        public final void cleanup() {
            Data data = this.data;
            if (data != null) {
                try {
                    // Close failures are swallowed, so cleanup never throws.
                    this.opener.close(data);
                } catch (IOException unused) {
                }
            }
        }

        /**
         * Left empty; an open that has already started is not interrupted.
         */
        @Override
        public final void cancel() {
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super Data> dataCallback) {
            try {
                Data data = this.opener.open(this.file);
                this.data = data;
                dataCallback.onDataReady(data);
            } catch (FileNotFoundException e) {
                // Only FileNotFoundException is caught; it is logged at debug level when that tag
                // allows it and is then reported through onLoadFailed.
                if (Log.isLoggable("FileLoader", 3)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                dataCallback.onLoadFailed(e);
            }
        }

        @Override
        public final DataSource getDataSource() {
            // Reported as LOCAL because the data is read from a File on the device.
            return DataSource.LOCAL;
        }
    }

    public static class Factory<Data> implements ModelLoaderFactory<File, Data> {

        public final FileOpener<Data> opener;

        public Factory(FileOpener<Data> fileOpener) {
            this.opener = fileOpener;
        }

        @Override
        public final ModelLoader<File, Data> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Each build returns a new loader over the same opener; the MultiModelLoaderFactory
            // argument is not used.
            return new FileLoader(this.opener);
        }

        @Override
        public final void teardown() {
        }
    }

    public FileLoader(FileOpener<Data> fileOpener) {
        this.fileOpener = fileOpener;
    }

    /**
     * Width, height and options are ignored; the cache key depends only on the File, so two
     * requests for the same file at different sizes share one key.
     */
    @Override
    public final ModelLoader.LoadData buildLoadData(File file, int i, int i2, Options options) {
        File file2 = file;
        return new ModelLoader.LoadData(new ObjectKey(file2), new FileFetcher(file2, this.fileOpener));
    }

    /**
     * Accepts every File; whether it can be opened is only found out in loadData.
     */
    @Override
    public final boolean handles(File file) {
        return true;
    }
}
